/*
 * Implementers expose a PrivacyUpdateInterface through one read-only property.
 */
package com.tallalix.lite.ui.dialog

interface PrivacyUpdate {
    val privacyUpdateInterface: PrivacyUpdateInterface
}
