/*
 * Header fields for a partner card; each is nullable and is copied as is from the loaded partner.
 */
package app.cyterel.di

data class PartnerBasicViewData(val imageUrl: String?, val inStore: Boolean?, val online: Boolean?)
