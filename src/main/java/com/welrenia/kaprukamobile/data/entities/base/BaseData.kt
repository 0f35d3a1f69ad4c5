/*
 * Empty open class that bounds the Data type parameter of the response wrappers.
 */
package com.welrenia.kaprukamobile.data.entities.base

open class BaseData
