package app.contact2

// Falls back to the "COR" contact when no entry matches the product type.
fun List<TeamContactModel>.findByProductType(
    productType: String
): TeamContactModel {
    // Matching ignores case; throws NoSuchElementException if neither this type nor "COR" exists.
    return find { it.productType.equals(productType, true) }
        ?: first { it.productType.equals("COR", true) }
}
