package com.dallevex.MPMhikesPresentation.requests.hikePoiVariante.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable wrapper around a list of points. The list stays null until setListe is called.
 */
public class HikePoiVarianteList implements Serializable {

  private List<HikePoiVarianteContent> liste;

    public List<HikePoiVarianteContent> getListe() {
        return liste;
    }

    public void setListe(List<HikePoiVarianteContent> liste) {
        this.liste = liste;
    }
}
