// Stand-in for the Taboola SDK's listener (Taboola is not served). Called members only.
package com.taboola.android.listeners;

public abstract class TBLClassicListener {

    public void onAdReceiveSuccess() {
    }

    public void onAdReceiveFail(String error) {
    }
}
