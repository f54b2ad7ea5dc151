package y2

/** Navigation's NavHostController under its shrunk name, as the two-factor graph's Kotlin files name it. */
typealias v_2 = androidx.navigation.NavHostController
