package data

/** The app component's web view settings; nothing in the tree binds it yet. */
interface WebViewConfig
