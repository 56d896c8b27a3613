/*
 * Lists the external embed providers, each with its lowercase type string.
 */
package com.tormerio.connect.connect.models.document

enum class ExternalDynamicObjectType(val type: String) {
    youtube("youtube"),
    vimeo("vimeo"),
    libsyn("libsyn"),
    infogram("infogram"),
    tableau("tableau"),
}
