package com.letv.tracker.msg.sender;

/**
 * Empty class with no members; nothing here is used.
 */
class EnvSender$1
{
}
