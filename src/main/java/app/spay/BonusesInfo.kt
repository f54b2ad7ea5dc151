package app.spay

/**
 * Информация о бонусах
 *
 * @property isSpasiboEnabled Доступность бонусов
 * @property count количество бонусов
 */
data class BonusesInfo(
    val isSpasiboEnabled: Boolean,
    val count: Int?
)
