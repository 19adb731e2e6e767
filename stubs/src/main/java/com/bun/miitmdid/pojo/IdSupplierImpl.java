/* Stand-in for the MSA OAID SDK's identifier holder (com.bun.miitmdid, not served): empty. */
package com.bun.miitmdid.pojo;

public class IdSupplierImpl {
}
