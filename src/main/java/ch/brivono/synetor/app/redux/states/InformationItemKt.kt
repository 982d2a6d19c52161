@file:JvmName("InformationItemKt")

package ch.brivono.synetor.app.redux.states

import ch.brivono.synetor.app.services.Env

/**
 * Cover image URL built from the storage base URL, or null without a cover image path.
 */
val InformationItem.coverUrlString: String?
    get() = coverImagePath?.let { path ->
        Env.storageBaseUrl + path
    }

/**
 * Header image URL built from the storage base URL, or null without a header image path.
 */
val InformationItem.headerUrlString: String?
    get() = headerImagePath?.let { path ->
        Env.storageBaseUrl + path
    }
