/* Stand-in for the MSA OAID SDK's result listener (com.bun.miitmdid, not served). */
package com.bun.miitmdid.interfaces;

import com.bun.miitmdid.pojo.IdSupplierImpl;

public interface IIdentifierListener {
    void onSupport(IdSupplierImpl supplier);
}
