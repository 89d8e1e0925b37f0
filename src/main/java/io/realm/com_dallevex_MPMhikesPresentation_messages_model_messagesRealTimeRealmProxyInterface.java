/*
 * Declares paired realmGet$ and realmSet$ accessors for messagesRealTime: message text, type,
 * entityId, a read flag, two Long time values and an Integer idMessage.
 */
package io.realm;

public interface com_dallevex_MPMhikesPresentation_messages_model_messagesRealTimeRealmProxyInterface {


    /**
     * The boxed Long and Integer fields may hold null, unlike isRead.
     */
    public Long realmGet$timestimp();


    public String realmGet$entityId();


    public boolean realmGet$isRead();


    public String realmGet$message();


    public String realmGet$type();


    public Long realmGet$dateMessage();


    public Integer realmGet$idMessage();


    public void realmSet$timestimp(Long value);


    public void realmSet$entityId(String value);


    public void realmSet$isRead(boolean value);


    public void realmSet$message(String value);


    public void realmSet$type(String value);


    public void realmSet$dateMessage(Long value);


    public void realmSet$idMessage(Integer value);

}
