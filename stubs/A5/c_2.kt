// kotlin.time.DurationUnit and app.timing.Duration under the R8-renamed names ServiceLocator uses (A5.c_2, A5.a_2: g = plus, j = unaryMinus).
package A5

import app.timing.Duration

typealias c_2 = kotlin.time.DurationUnit
typealias a_2 = Duration

fun Duration.Companion.g(l: Long, other: Long): Long = plus(l, other)
fun Duration.Companion.j(l: Long): Long = negate(l)
