/*
 * Pairs an empty view with a presenter whose only call takes a class id.
 */
package com.dorvetro.system.presenter;

public class VideoContract {
    public interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter<View> {
        void finshClassPreview(int classId);
    }

}
