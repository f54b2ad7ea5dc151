package app.spay

/**
 * Информация о бонусах
 *
 * @property isSpasiboEnabled Доступность бонусов
 * @property count количество бонусов
 */
internal data class BonusesInfo(
    val isSpasiboEnabled: Boolean,
    val count: Int?
)
