package com.tormerio.connect.connect.fragments.document_list.cells.my_saved_cell

/**
 * Order matters: itemType values are read as ordinals of these constants.
 */
enum class  MySavedItemType {
    Publication,
    PublicationArchive,
    Document,
    Search,
    SavedQuery
}
