/*
 * A questionnaire payload: a list of questions, each with an id, a title and option strings.
 * QuestionBean is a static nested class, so it needs no outer instance.
 */
package com.dorvetro.system.model.entity;

import java.util.List;

public class QuestionsBean {

    private List<QuestionBean> questions;

    public List<QuestionBean> getQuestions() {
        return questions;
    }

    public static class QuestionBean {

        private int questionID;
        private String title;
        private List<String> options;

        public int getQuestionID() {
            return questionID;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getOptions() {
            return options;
        }
    }
}
