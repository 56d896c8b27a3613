/*
 * Models an image that Gson reads from JSON: private nullable fields take the JSON keys, and each
 * public String property returns its field with null read as an empty string. Url, Description and
 * Source each have a second field under another key, which getNonSearchableContentIfNeeded copies
 * in when those first three are all empty. The class is Serializable.
 */
package com.tormerio.connect.connect.models.document

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Class for the Document Center Image Model
 */
data class DocumentImage(
    @SerializedName("Description") private var _description: String? = "",
    @SerializedName("ImageDescription") private var _descriptionNonSearchable: String? = "",
    @SerializedName("Url") private var _url: String? = "",
    @SerializedName("ImageUri") private var _urlNonSearchable: String? = "",
    @SerializedName("UrlType") private var _urlType: String? = "",
    @SerializedName("Source") private var _source: String? = "",
    @SerializedName("ImageSource") private var _sourceNonSearchable: String? = "",
    @SerializedName("ImageClass") private var _imageClass: String? = "",
    @SerializedName("Type") private var _type: String? = "",
    @SerializedName("AspectRatio") var aspectRatio: Double = 0.0
) : Serializable {
    /**
     * Setters store a non-null value, so after any write the getter returns that value unchanged.
     */
    var description: String
        get() = _description ?: ""
        set(value) {
            _description = value
        }

    var descriptionNonSearchable: String
        get() = _descriptionNonSearchable ?: ""
        set(value) {
            _descriptionNonSearchable = value
        }

    var url: String
        get() = _url ?: ""
        set(value) {
            _url = value
        }

    /**
     * Read from the ImageUri key; it fills url only when url, description and source are all
     * empty.
     */
    var urlNonSearchable: String
        get() = _urlNonSearchable ?: ""
        set(value) {
            _urlNonSearchable = value
        }

    var urlType: String
        get() = _urlType ?: ""
        set(value) {
            _urlType = value
        }

    var source: String
        get() = _source ?: ""
        set(value) {
            _source = value
        }

    var sourceNonSearchable: String
        get() = _sourceNonSearchable ?: ""
        set(value) {
            _sourceNonSearchable = value
        }

    var imageClass: String
        get() = _imageClass ?: ""
        set(value) {
            _imageClass = value
        }

    var type: String
        get() = _type ?: ""
        set(value) {
            _type = value
        }
}
