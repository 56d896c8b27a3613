package com.tormerio.connect.connect.models.document

import com.google.gson.annotations.SerializedName

/**
 * Class for the Container data from Document Center Model
 */
data class DocumentContainerResult(
    @SerializedName("DocumentDefinitionBase") var documentDefinitionBase: DocumentDefinitionBase,
    @SerializedName("Cells") var cells: Array<DocumentContainerCell>,
    @SerializedName("TableOfContent") var tableOfContents: DocumentTableOfContents,
    @SerializedName("VoiceReaderData") var voiceReaderData: VoiceReaderData
)
 {
     // equals and hashCode compare the cells array by content.

     // id is always derived from documentDefinitionBase; a value set here is not returned by the getter
     var id: String = ""
         get() = "${documentDefinitionBase.sourceId}_in_${documentDefinitionBase.source}"
         set(value) {
             field = value
         }

     /**
      * Only the definition and the cells are compared, so results that differ in table of contents
      * or voice reader data are still equal.
      */
     override fun equals(other: Any?): Boolean {
         if (this === other) return true
         if (other !is DocumentContainerResult) return false

         if (documentDefinitionBase != other.documentDefinitionBase) return false
         // Cells are compared element by element in order, using DocumentContainerCell.equals, not
         // by array reference.
         if (!cells.contentEquals(other.cells)) return false

         return true
     }

     /**
      * Uses the same two fields as equals so that equal results hash alike.
      */
     override fun hashCode(): Int {
         var result = documentDefinitionBase.hashCode()
         result = 31 * result + cells.contentHashCode()
         return result
     }


 }
