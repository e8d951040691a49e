// Stand-in for the mvpbase library's ErrorMessage (not served by any registry): only the members this app calls.
package com.roberyao.mvpbase.presentation.lce;

public class ErrorMessage {

    private final String message;
    private final Runnable errorProcessRunnable;

    public ErrorMessage(String message, Runnable errorProcessRunnable) {
        this.message = message;
        this.errorProcessRunnable = errorProcessRunnable;
    }

    public String getMessage() {
        return message;
    }

    public Runnable getErrorProcessRunnable() {
        return errorProcessRunnable;
    }
}
