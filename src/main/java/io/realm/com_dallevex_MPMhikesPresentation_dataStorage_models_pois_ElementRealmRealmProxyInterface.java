/*
 * Declares paired realmGet$ and realmSet$ accessors for ElementRealm's five fields, four of them
 * int and one String.
 */
package io.realm;

public interface com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ElementRealmRealmProxyInterface {


    public int realmGet$type();


    /**
     * orderContent is stored as a plain int, and no range is kept here.
     */
    public int realmGet$orderContent();


    public String realmGet$contentElement();


    public int realmGet$idPoi();


    public int realmGet$idElement();


    public void realmSet$type(int value);


    public void realmSet$orderContent(int value);


    public void realmSet$contentElement(String value);


    public void realmSet$idPoi(int value);


    public void realmSet$idElement(int value);

}
