package com.letv.tracker.msg.sender;

/**
 * Outcome of one send, taken from the server's reply byte.
 */
enum Server$Response
{
    OK, 
    ERROR;
}
