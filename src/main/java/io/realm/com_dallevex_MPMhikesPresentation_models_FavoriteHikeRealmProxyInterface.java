/*
 * Declares accessors for FavoriteHike: boxed Integer id and userId, which can be null, plus String
 * objectId and objectType.
 */
package io.realm;

public interface com_dallevex_MPMhikesPresentation_models_FavoriteHikeRealmProxyInterface {


    public Integer realmGet$id();


    public Integer realmGet$userId();


    public String realmGet$objectId();


    public String realmGet$objectType();


    public void realmSet$id(Integer value);


    public void realmSet$userId(Integer value);


    public void realmSet$objectId(String value);


    public void realmSet$objectType(String value);

}
