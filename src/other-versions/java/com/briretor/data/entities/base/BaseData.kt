/*
 * Empty open supertype; every Data type parameter in BaseResponse and BaseModel must extend it.
 */
package com.briretor.data.entities.base

open class BaseData
