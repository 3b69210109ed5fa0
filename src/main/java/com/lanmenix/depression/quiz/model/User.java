/*
 * Holds a user id and a test date string; setId stores an int id as text.
 */
package com.lanmenix.depression.quiz.model;

public class User {

    public String id;
    public String test_date_str;

    public void setId(int idIn) {
        id = String.valueOf(idIn);
    }
}
