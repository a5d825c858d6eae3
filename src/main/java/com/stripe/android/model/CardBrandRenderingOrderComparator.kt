/*
 * Sorts card brands by ascending renderingOrder, lower values first.
 */
package com.stripe.android.model

internal class CardBrandRenderingOrderComparator : Comparator<CardBrand> {
    override fun compare(card1: CardBrand, card2: CardBrand) =
        compareValues(card1.renderingOrder, card2.renderingOrder)
}
