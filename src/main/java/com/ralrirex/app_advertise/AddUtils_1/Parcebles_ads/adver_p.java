/*
 * Holds one ad group: its ids and priorities as strings, its format code and the entries it
 * contains.
 */
package com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads;

import java.util.List;

/**
 * A group of entries of one format: Type is I, B, N, NB, MR or RV.
 */
public class adver_p {

    private String ad_p_id;
    private String adver_priority;
    private String priority;
    private String type;
    private String type_priority;
    private List<type_p> type_pList;

    public adver_p(String ad_p_id, String adver_priority, String priority, String type, String type_priority,
                   List<type_p> type_pList) {
        this.ad_p_id = ad_p_id;
        this.adver_priority = adver_priority;
        this.priority = priority;
        this.type = type;
        this.type_priority = type_priority;
        this.type_pList = type_pList;
    }

    /**
     * A plain string, so matching a format means comparing text such as "NB" exactly.
     */
    public String getType() {
        return type;
    }

    /**
     * The entries in the order given to the constructor, returned without copying.
     */
    public List<type_p> getType_pList() {
        return type_pList;
    }
}
