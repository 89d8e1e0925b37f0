/*
 * A comment is built once from a cursor row and then only read, since every field is set in the
 * constructor and there are no setters. With no explicit serialVersionUID, the JVM computes one
 * from the class's shape, so changing the class changes that value for serialized copies. toString
 * prints every field.
 */
package com.dallevex.MPMhikesPresentation.continuousQuery.listComments.model;

import java.io.Serializable;

/**
 * One comment on a hike, a row of the "hikeComments" continuous query. gradeUser is the URL of the
 * author's grade badge; note is the mark given, "0" to "5".
 */
public class MpComment implements Serializable {

    private int idComment;
    private String hikeId;
    private String comment;
    private String firstName;
    private String lastName;
    private String gradeUser;
    private String note;

    /**
     * The parameters follow the order in which MpCommentCursorHelper reads the columns; swapping
     * two String arguments still compiles but fills the wrong fields.
     */
    public MpComment(int idComment, String hikeId, String comment, String firstName, String lastName,
                     String gradeUser, String note) {
        this.idComment = idComment;
        this.hikeId = hikeId;
        this.comment = comment;
        this.firstName = firstName;
        this.lastName = lastName;
        this.gradeUser = gradeUser;
        this.note = note;
    }

    public int getIdComment() {
        return idComment;
    }

    public String getHikeId() {
        return hikeId;
    }

    public String getComment() {
        return comment;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getGradeUser() {
        return gradeUser;
    }

    public String getNote() {
        return note;
    }

    @Override
    public String toString() {
        // Every field is printed, the comment text and the author's names included.
        return "MpComment [idComment=" + idComment + ", hikeId=" + hikeId + ", comment=" + comment
                + ", firstName=" + firstName + ", lastName=" + lastName + ", gradeUser=" + gradeUser
                + ", note=" + note + "]";
    }
}
