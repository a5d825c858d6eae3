package app.factories

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable

/** The test tag built from the tag resource and a value, the same as getTestTagString. */
@Composable
fun toTestTag(@StringRes id: Int, value: String): String = getTestTagString(id, value)

@Composable
@JvmName("toTestTagOf")
fun @receiver:StringRes Int.toTestTag(value: String): String = getTestTagString(this, value)
