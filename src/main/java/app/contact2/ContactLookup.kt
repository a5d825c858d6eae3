package app.contact2

object ContactLookup {
    // Falls back to the "COR" contact when no entry matches the product type.
    fun findByProductType(
        contacts: List<TeamContactModel>,
        productType: String
    ): TeamContactModel {
        // Matching ignores case; throws NoSuchElementException if neither this type nor "COR" exists.
        return contacts.find { it.productType.equals(productType, true) }
            ?: contacts.first { it.productType.equals("COR", true) }
    }
}
