/*
 * Pairs a view that shows a QuestionsBean and a LevelResultBean with a presenter that loads
 * questions and submits a string map through gradeInvestigation.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.model.entity.LevelResultBean;
import com.dorvetro.system.model.entity.QuestionsBean;

import java.util.Map;

public class ScoreContract {

    public interface View extends BaseContract.View {
        void showQuestions(QuestionsBean result);

        void showLevelResult(LevelResultBean result);
    }

    public interface Presenter extends BaseContract.Presenter<View> {
        void getQuestions();

        void gradeInvestigation(Map<String, String> postMap);
    }

}
