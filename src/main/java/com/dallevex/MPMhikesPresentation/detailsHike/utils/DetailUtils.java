/*
 * Turns a partner list into rows for a sectioned list. Partners are sorted by type, then a header
 * row (cell type 1) is inserted whenever the type changes, and each partner becomes a row of cell
 * type 2. Partners whose type id is 0 are dropped. The sort reorders the caller's list in place.
 */
package com.dallevex.MPMhikesPresentation.detailsHike.utils;

import android.util.Log;

import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPPartner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DetailUtils
{

    private static final String TAG = DetailUtils.class.getSimpleName();

    /**
     * Example: partners of types B, A, A with non-zero type ids give header A, A, A, header B, B.
     * An empty list gives an empty result.
     */
    public static List<MPPartner> sortListPartner(List<MPPartner> partnerList)
    {
        List<MPPartner> results = new ArrayList<MPPartner>() ;
        List<MPPartner> temp = new ArrayList<>() ;
        temp.addAll(getPartnerSortedByType(partnerList));
        String currentType = "" ;
        for (MPPartner partner :temp )
        {
            // a header cell is inserted before each new partner type
            if(partner.getType() != null && !partner.getType().equalsIgnoreCase(currentType))
            {
                MPPartner partnerType = new MPPartner() ;
                // A header is only added for a partner with a non-zero type id. If the first
                // partner of a type has id 0, the next partner of that type opens the header
                // instead.
                if (partner.getTypeId() != 0)
                {
                    partnerType.setCellType(1);
                    partnerType.setType(partner.getType());
                    results.add(partnerType) ;
                    currentType = partnerType.getType() ;
                }
            }

            if(partner.getTypeId() != 0)
            {
                partner.setCellType(2);
                results.add(partner) ;
            }
        }

        Log.e(TAG, "sortListPartner =====> "+results.size() );

        return results ;
    }

    public static List<MPPartner> getPartnerSortedByType(List<MPPartner> partnerList)
    {

        Collections.sort(partnerList, new Comparator<MPPartner>() {
            @Override
            public int compare(final MPPartner object1, final MPPartner object2) {
                // Null partners or null types sort after all partners that have a type.
                if (object1 != null && object1.getType() != null && object2 != null && object2.getType() != null ) {
                    // This is case-sensitive String order. Collections.sort is stable, so partners
                    // of equal type keep their input order.
                    return object1.getType().compareTo(object2.getType());
                } else {
                    boolean noType1 = object1 == null || object1.getType() == null;
                    boolean noType2 = object2 == null || object2.getType() == null;
                    return noType1 == noType2 ? 0 : (noType1 ? 1 : -1);
                }
            }
        });
        return partnerList;

    }


}
