/*
 * Declares String accessors for HikeUrl's reference and url fields.
 */
package io.realm;

public interface com_dallevex_MPMhikesPresentation_download_models_HikeUrlRealmProxyInterface {


    public String realmGet$reference();


    public String realmGet$url();


    public void realmSet$reference(String value);


    public void realmSet$url(String value);

}
