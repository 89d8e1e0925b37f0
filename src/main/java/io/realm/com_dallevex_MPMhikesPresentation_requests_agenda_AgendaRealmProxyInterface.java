/*
 * Declares getter and setter pairs for a stored record's integer id and URL string.
 */
package io.realm;

public interface com_dallevex_MPMhikesPresentation_requests_agenda_AgendaRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$url();
    public void realmSet$url(String value);
}
