package com.letv.pp.service;

/**
 * Holds no members and is not referenced by the other two classes.
 */
class CloudService$1 {

}
