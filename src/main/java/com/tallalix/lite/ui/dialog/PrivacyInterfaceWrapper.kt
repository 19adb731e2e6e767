/*
 * Delegates to a PrivacyInterface, adding PrivacyInterface2's default resource-based text methods.
 */
package com.tallalix.lite.ui.dialog

class PrivacyInterfaceWrapper(privacyInterface: PrivacyInterface) : PrivacyInterface by privacyInterface, PrivacyInterface2
