/*
 * Base MVP contract: views expose their Activity and a loading dialog, and presenters attach and
 * detach a view.
 */
package com.dorvetro.system.presenter;

import android.app.Activity;

public interface BaseContract {

    interface View {

        Activity getActivity();

        void showLoading(String msg);

        void hideLoading();
    }

    interface Presenter<V extends View> {

        void attachView(V view);

        void detachView();
    }
}
