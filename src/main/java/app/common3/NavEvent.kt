package app.common3

/** What a view model asks its screen to do next: every feature's navigation event extends it. */
abstract class NavEvent
