package jvm

import reflect.TypeRef

/** The type of a Java class. */
class ClassHolder(private val clazz: Class<*>) : TypeRef {
    fun getJavaClass(): Class<*> = clazz
}
