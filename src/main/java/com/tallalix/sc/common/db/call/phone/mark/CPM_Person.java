package com.tallalix.sc.common.db.call.phone.mark;

import java.util.List;

/** The marked numbers changed since the last upload: added, recategorised and removed rows. */
public class CPM_Person {
    public List<CPM_PersonTableModel> addList;
    public List<CPM_PersonTableModel> updateList;
    public List<CPM_PersonTableModel> deleteList;

    @Override
    public String toString() {
        return "CPM_Person [addList=" + addList + ", updateList=" + updateList + ", deleteList=" + deleteList + "]";
    }
}
