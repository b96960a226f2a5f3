/*
 * Classroom contract. The view gets room info, teacher and student join and leave events, page
 * changes, and animation and audio hooks, and exposes a chat id. The presenter fetches room info,
 * initializes the SDK for a room, uploads recordings, starts a preview on a TextureView, posts a
 * class summary and sends room commands.
 */
package com.dorvetro.system.presenter;

import android.app.Activity;
import android.view.TextureView;

import com.dorvetro.system.model.entity.RoomInfoBean;

import java.io.File;

public interface ClassRoomContract {

    interface IClassRoomView extends BaseContract.View {
        void getRoomInfoResult(RoomInfoBean roomInfoBean);

        void joinRoomCompletion();

        void teacherJoinRoom(String streamId, String userName);

        void studentJoinRoom(String streamId, String userName);

        void teacherLeaveRoom();

        void studentLeaveRoom();

        void sendHandleMessage(int... what);

        int getChatId();

        void openOtherJBAnim(int num);

        void playNameMp3(String ssStudentName);

        void toPage(int page);
    }

    interface Presenter extends BaseContract.Presenter<IClassRoomView> {
        void getRoomInfo(String lessonId);

        void initSdk(Activity activity, String roomId);

        void uploadRecordFile(int chapterId, int detialRecordId, File file, boolean isRecord);

        void startPreviewOwn(TextureView view, int chapterId, int detialRecordId);

        /**
         * The lesson id and jbNum are ints, while the read and answer counts and rates are passed
         * as strings.
         */
        void updateClassSummary(int attendLessonId, int jbNum, String readNum, String readRate, String answerAllNum, String answerRate);

        void sendShowJbRoomCommand(int num);

        void sendGetPageData();
    }

}
