package com.selviro.ysframework.extra

/**
 * Envelope of the kfq server's answers: code 0 means success.
 */
class BaseKQFResponse {
    var code = 0
    var message: String? = null
}
