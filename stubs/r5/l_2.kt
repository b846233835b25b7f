// The JsonBuilder action function type under the R8-renamed name ServiceLocator.buildJson uses.
package r5

typealias l_2 = (H5.f_2) -> Unit
