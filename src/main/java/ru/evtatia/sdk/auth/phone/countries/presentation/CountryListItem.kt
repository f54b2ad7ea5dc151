/*
 * Draws one row of the country picker: the country title, a check icon on the selected country,
 * and a click handler that passes that row's country to onCountryClick. Rows before the last one
 * get an inset divider below them, which keeps separators between items only.
 */
package ru.evtatia.sdk.auth.phone.countries.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import app.theme.TypographyProvider
import app.ui.MiscUtils
import app.util.ComposeUiUtils
import com.jalrorel.game.free.superfarmers.R
import ru.evtatia.sdk.auth.api.model.CountryCallingCode

internal class CountryListItem(
    private val countries: List<CountryCallingCode>,
    private val content: CountriesContent,
    private val onCountryClick: (CountryCallingCode) -> Unit
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int){

        // The index must be valid for countries; an index out of range throws here.
        val country = countries[index]

        // The check icon shows only when this country equals content.selectedCountry, so a null
        // selection marks no row; the click lambda is remembered per onCountryClick and country,
        // so recomposition reuses it until either changes.
        ComposeUiUtils.IconItem(
            country.title,
            null,
            null,
            if (country == content.selectedCountry) painterResource(R.drawable.ic_apply_m) else null,
            TypographyProvider.LocalTypographyPrimary.current.palette.text.primary,
            false,
            null,
            remember(onCountryClick, country) {{ onCountryClick(country) }}
        )

        // no divider after the last country
        if (index < content.countries.lastIndex){
            // The divider is inset from the start by the secondary typography's horizontal
            // padding.
            MiscUtils.PaddedDivider(
                start = TypographyProvider.LocalTypographySecondary.current.horizontalPadding,
            )
        }
    }
}
