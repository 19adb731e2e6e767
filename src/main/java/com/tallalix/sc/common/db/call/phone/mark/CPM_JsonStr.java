package com.tallalix.sc.common.db.call.phone.mark;

import java.util.List;

/** The caller-ID upload payload: the identify list and the pending mark changes. */
public class CPM_JsonStr {
    private List<CPM_IdentifyTableModel> identifyList;
    private CPM_Person person;

    public void setIdentifyList(List<CPM_IdentifyTableModel> identifyList) {
        this.identifyList = identifyList;
    }

    public void setPerson(CPM_Person person) {
        this.person = person;
    }
}
