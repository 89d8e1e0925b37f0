/*
 * Holds one searchable entry with its title text, a selected flag and an integer type, all
 * readable and changeable through plain getters and setters.
 */
package com.dallevex.MPMhikesPresentation.searchHike.model;

/**
 * Item search model for matching with something user curiousity
 */
public class ItemSearch {
    private String titleSearch;
    /**
     * The false default has no effect for objects built through the only constructor, which always
     * overwrites it with the passed value.
     */
    private boolean isSelected = false;
    private int typeItem;

    public ItemSearch(String titleSearch, boolean isSelected, int typeItem) {
        this.titleSearch = titleSearch;
        this.isSelected = isSelected;
        this.typeItem = typeItem;
    }

    public int getTypeItem() {
        return typeItem;
    }

    public void setTypeItem(int typeItem) {
        this.typeItem = typeItem;
    }

    public String getTitleSearch() {
        return titleSearch;
    }

    public void setTitleSearch(String titleSearch) {
        this.titleSearch = titleSearch;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
