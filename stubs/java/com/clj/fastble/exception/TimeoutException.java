// Stand-in for FastBle's TimeoutException (com.clj.fastble.exception): an operation got no answer in time.
package com.clj.fastble.exception;

public class TimeoutException extends BleException {

    public TimeoutException() {
        super(ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!");
    }
}
