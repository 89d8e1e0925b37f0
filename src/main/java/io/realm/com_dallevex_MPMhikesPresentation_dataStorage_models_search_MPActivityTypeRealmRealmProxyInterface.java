/*
 * Declares paired realmGet$ and realmSet$ accessors for MPActivityTypeRealm: an activity id, main
 * and sub type names, a light and a dark picture value for each type, and an int mainTypeId.
 */
package io.realm;

public interface com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPActivityTypeRealmRealmProxyInterface {


    public String realmGet$idActivity();


    public String realmGet$pictureSubTypeLight();


    public String realmGet$pictureSubTypeDark();


    public String realmGet$subType();


    public String realmGet$pictureMainTypeLight();


    public String realmGet$pictureMainTypeDark();


    public String realmGet$mainType();


    /**
     * mainTypeId is the only int here, and all other fields are String.
     */
    public int realmGet$mainTypeId();


    public void realmSet$idActivity(String value);


    public void realmSet$pictureSubTypeLight(String value);


    public void realmSet$pictureSubTypeDark(String value);


    public void realmSet$subType(String value);


    public void realmSet$pictureMainTypeLight(String value);


    public void realmSet$pictureMainTypeDark(String value);


    public void realmSet$mainType(String value);


    public void realmSet$mainTypeId(int value);

}
