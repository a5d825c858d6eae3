package bradaren

/**
 * The "runs aren't updating" screen keeps no view state of its own: BradaRenViewModel starts
 * from this one shared empty value and only sends navigation events.
 */
class State private constructor() {
    companion object {
        val instance = State()
    }
}
