/*
 * Holds a message id and a timestamp as one request body, which both the read and the receive
 * presenters build from their arguments and pass to their request managers.
 */
package com.dallevex.MPMhikesPresentation.messages.model;

public class ReadMessageRequestContent {
    private Integer idMessage;
    private Long timestamp;


    /**
     * The parameter named id fills idMessage; neither value is checked, so nulls can be stored.
     */
    public ReadMessageRequestContent(Integer id, Long timestamp) {
        this.idMessage = id;
        this.timestamp = timestamp;
    }


    public Integer getIdMessage() {
        return idMessage;
    }

    public void setIdMessage(Integer idMessage) {
        this.idMessage = idMessage;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
