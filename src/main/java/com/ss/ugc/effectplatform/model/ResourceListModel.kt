/*
 * Carries a resource list, URL prefixes, an icon URI and a parameter across Android Parcels, along
 * with a nested bean for each resource. The outer writeToParcel writes a presence marker, a count
 * and each bean's three strings inline, then the prefixes, icon URI and parameter. Its Creator
 * reads the same fields back in the same order, so the two sides must change together. Every
 * method with a body first calls PatchProxy with the class's changeQuickRedirect and returns that
 * result instead when it is reported as supported. The hand-written equals, hashCode and toString
 * take the place of the data-class versions.
 */
package com.ss.ugc.effectplatform.model

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * Parcelable list of resources with URL prefixes, an icon URI and a parameter.
 */
data class ResourceListModel(
        var resource_list: List<ResourceListBean>?  = null,
        var url_prefix: List<String>? = null,
        var icon_uri: String? = null,
        var param: String? = null
) : ParcelableModel {
        /**
         * Holds one resource as three nullable strings. Its parcel form is only those strings in
         * declaration order with no header, which lets the outer model embed beans directly in its
         * own parcel.
         */
        data class ResourceListBean(
            var name: String? = null,
            var value: String? = null,
            var resource_uri: String? = null
        ):ParcelableModel {

                /**
                 * Zero means no special objects, such as file descriptors, are written.
                 */
                override fun describeContents(): Int {
                        return 0
                }

                /**
                 * The flags argument is not used, and createFromParcel reads these strings back by
                 * position, so this order must not change.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                        if(PatchProxy.proxy(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 210174).isSupported){
                                return
                        }
                        parcel.writeString(name)
                        parcel.writeString(value)
                        parcel.writeString(resource_uri)
                }

                class Creator : Parcelable.Creator<ResourceListBean> {
                        /**
                         * Reads the three strings in the order writeToParcel wrote them, and a
                         * string written as null comes back as null.
                         */
                        override fun createFromParcel(parcel: Parcel): ResourceListBean {
                                val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 210168)
                                if(result.isSupported){
                                        return result.result as ResourceListBean
                                }
                                
                                return ResourceListBean(
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString()
                                )
                        }

                        /**
                         * Returns an array of the requested size filled with nulls, as
                         * Parcelable.Creator requires.
                         */
                        override fun newArray(size: Int): Array<ResourceListBean?> {
                                return arrayOfNulls(size)
                        }

                        /**
                         * The Creator has its own changeQuickRedirect, which starts null and is
                         * the value passed to its PatchProxy call.
                         */
                        companion object {
                                @JvmField
                                var changeQuickRedirect: ChangeQuickRedirect? = null
                        }
                }

                /**
                 * Compares the same three fields that hashCode combines, so equal beans hash
                 * alike. The outer model's list comparison relies on this.
                 */
                override fun equals(other: Any?): Boolean {
                        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 210171)
                        if(result.isSupported){
                                return result.result as Boolean
                        }
                        if (this === other) return true
                        if (other !is ResourceListBean) return false

                        if (name != other.name) return false
                        if (value != other.value) return false
                        if (resource_uri != other.resource_uri) return false

                        return true
                }

                override fun hashCode(): Int {
                        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 210170)
                        if(result.isSupported){
                                return result.result as Int
                        }
                        
                        // Null fields contribute 0 and each step multiplies by 31. For example, a
                        // bean with all fields null hashes to 0, and a bean with only name set
                        // hashes to 961 times the hash of name.
                        var hash = name?.hashCode() ?: 0
                        hash = 31 * hash + (value?.hashCode() ?: 0)
                        hash = 31 * hash + (resource_uri?.hashCode() ?: 0)
                        return hash
                }

                override fun toString(): String {
                        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 210173)
                        if(result.isSupported){
                                return result.result as String
                        }
                        
                        return "ResourceListBean(name=$name, value=$value, resource_uri=$resource_uri)"
                }


                companion object {
                        @JvmField
                        val CREATOR: Parcelable.Creator<ResourceListBean> = Creator()

                        @JvmField
                        var changeQuickRedirect: ChangeQuickRedirect? = null
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {

                if(PatchProxy.proxy(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 210180).isSupported){
                        return
                }
                // Writes 1 and the size before the beans, or only 0 for a null list, so an empty
                // list (1, 0) and a null list (0) stay distinct. With two beans the stream holds
                // 1, then 2, then six strings.
                resource_list?.let {
                        parcel.writeInt(1) // marker
                        parcel.writeInt(it.size)
                        // Each bean writes itself straight into this parcel with flags 0 and no
                        // class name, so the reader must already know the type and the count.
                        it.forEach { item -> item.writeToParcel(parcel, 0) }
                } ?: parcel.writeInt(0)
                // These three writes must come after the bean block and in this order to match the
                // Creator's reads.
                parcel.writeStringList(url_prefix)
                parcel.writeString(icon_uri)
                parcel.writeString(param)
        }

        override fun equals(other: Any?): Boolean {
                val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 210176)
                if(result.isSupported){
                        return result.result as Boolean
                }
                if (this === other) return true
                if (other !is ResourceListModel) return false

                // List equality compares the beans element by element through
                // ResourceListBean.equals, so bean order matters.
                if (resource_list != other.resource_list) return false
                if (url_prefix != other.url_prefix) return false
                if (icon_uri != other.icon_uri) return false
                if (param != other.param) return false

                return true
        }

        override fun hashCode(): Int {
                val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 210175)
                if(result.isSupported){
                        return result.result as Int
                }
                // Uses the same 31-multiplier scheme as the bean, with null fields counting as 0.
                // The list's hash is built from the bean hashes.
                var hash = resource_list?.hashCode() ?: 0
                hash = 31 * hash + (url_prefix?.hashCode() ?: 0)
                hash = 31 * hash + (icon_uri?.hashCode() ?: 0)
                hash = 31 * hash + (param?.hashCode() ?: 0)
                return hash
        }

        override fun toString(): String {
                val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 210179)
                if(result.isSupported){
                        return result.result as String
                }
                
                return "ResourceListModel(resource_list=$resource_list, url_prefix=$url_prefix, icon_uri=$icon_uri, param=$param)"
        }

        class Creator : Parcelable.Creator<ResourceListModel> {
                override fun createFromParcel(parcel: Parcel): ResourceListModel {
                        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 210167)
                        if(result.isSupported){
                                return result.result as ResourceListModel
                        }
                        
                        // Constructor arguments are evaluated left to right, which keeps the reads
                        // in the order writeToParcel wrote them. The string list comes back as
                        // null when a null list was written.
                        return ResourceListModel(
                                parcel.readInt().let { if (it == 0) null else {
                                        val readInt = parcel.readInt()
                                        mutableListOf<ResourceListBean>().apply {
                                                repeat(readInt){
                                                        this.add(ResourceListBean.CREATOR.createFromParcel(parcel))
                                                }
                                        }
                                } },
                                parcel.createStringArrayList(),
                                parcel.readString(),
                                parcel.readString()
                        )
                }

                /**
                 * Returns an array of the requested size filled with nulls, as the Creator
                 * contract requires.
                 */
                override fun newArray(size: Int): Array<ResourceListModel?> {
                        return arrayOfNulls(size)
                }

                companion object {
                        @JvmField
                        var changeQuickRedirect: ChangeQuickRedirect? = null
                }
        }

        /**
         * CREATOR is the static entry point Android uses to rebuild this model.
         * changeQuickRedirect starts null and is the value handed to every PatchProxy call in the
         * outer class.
         */
        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ResourceListModel> = Creator()

                @JvmField
                var changeQuickRedirect: ChangeQuickRedirect? = null
        }
}
