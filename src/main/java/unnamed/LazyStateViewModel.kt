/*
 * View model whose single property delegates to xq7.f(ls()).
 */
package unnamed

class LazyStateViewModel : qa6() {

    val lazyValue by xq7.f(ls())

}
